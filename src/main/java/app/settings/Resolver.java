/*
 * Declares the lookups a settings resolver offers: checks whether a type or option name is known,
 * and turns an option request or a loader request into a ResolveResult, each guided by resolver
 * options and a chain of loader policies.
 */
package app.settings;

import app.core.lib.config.settings.resolve.ResolveResult;
import app.core.lib.config.settings.resolve.ResolverOptions;
import app.core.lib.config.settings.source.LoaderPolicy;
import app.core.lib.config.settings.source.loader.LoaderRequest;
import app.core.lib.config.settings.source.option.OptionRequest;
import app.core.lib.util.Chain;

public interface Resolver {

    public boolean hasType(String type);

    public ResolveResult resolveFirst(
        OptionRequest type,
        ResolverOptions option,
        Chain<LoaderPolicy<OptionRequest>> policies);

    public ResolveResult resolveAll(
        LoaderRequest types,
        ResolverOptions option,
        Chain<LoaderPolicy<LoaderRequest>> policies);

    public boolean hasOption(String option);
}
