/*
 * Holds shared configuration in one lazily created instance: per-type timeouts, lists of allowed,
 * required and ignored type names, a debug switch, and two scope stacks whose top holders supply
 * the current option source and loader. Name lookups read only the top of the pending stack, so
 * with nothing pushed they give false or null. Setters and addRequiredType return the same
 * instance so calls can be chained. The instance is built by SettingsFactory through a Kotlin Lazy
 * on the first getValue call.
 */
package app.settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.lib.config.settings.source.LoaderPolicy;
import app.core.lib.config.settings.source.loader.Loader;
import app.core.lib.config.settings.source.option.Option;
import app.core.lib.config.settings.source.option.OptionRequest;
import app.core.lib.config.settings.source.option.OptionSource;
import app.core.lib.util.Chain;
import app.core.lib.util.Holder;
import app.core.lib.util.Registry;

import common.collect.ScopeStack;

public final class Settings
{
	public static final Companion companion;

	/**
	 * Set in the static block; the Lazy defers building Settings until getInstance first reads its
	 * value, and later reads give that same object.
	 */
	public static final Lazy<Settings> lazyInstance;
	public Chain<LoaderPolicy<OptionRequest>> lazyProvider;
	public boolean debugEnabled;
	public Registry<Option, Boolean> loadedFlags;
	/**
	 * Only the top holder is read here, by getCurrentOption, and the source it wraps is fetched at
	 * lookup time rather than when it is pushed.
	 */
	public final ScopeStack<Holder<OptionSource>> pendingLoaders = new ScopeStack<>();
	public final ScopeStack<Holder<Loader>> loaders = new ScopeStack<>();
	public final List<String> allowedTypes = new ArrayList<>();
	public final List<String> requiredTypes = new ArrayList<>();
	public final List<String> ignoredTypes = new ArrayList<>();
	/**
	 * Insertion order is kept, and a later setTimeout for the same type replaces the earlier
	 * value.
	 */
	public final Map<String, Long> timeouts = new LinkedHashMap<>();
	/**
	 * Blocks an ad load when it returns true for the load's ad data; null blocks nothing.
	 */
	public Function<Object, Boolean> allInterrupt;

	public Settings() {
		// Each new instance starts with a msg timeout of -1, so getTimeout("msg") gives -1 instead
		// of the 5000 fallback.
		this.setTimeout("msg", -1L);
	}

	public Settings(DefaultConstructorMarker marker) {
		this();
	}

	public static Settings getInstance() {
		return companion.getInstance();
	}

	public static final Lazy<Settings> getLazyInstance() {
		return lazyInstance;
	}

	public final ScopeStack<Holder<OptionSource>> getPendingLoaders() {
		return this.pendingLoaders;
	}
	public final ScopeStack<Holder<Loader>> getLoaders() {
		return this.loaders;
	}

	public final List<String> getAllowedTypes() {
		return this.allowedTypes;
	}

	public final List<String> getRequiredTypes() {
		return this.requiredTypes;
	}
	public final List<String> getIgnoredTypes() {
		return this.ignoredTypes;
	}
	public final Chain<LoaderPolicy<OptionRequest>> getLazyProvider() {
		return this.lazyProvider;
	}
	/**
	 * Appends without a check, so adding the same type twice leaves two entries in the list.
	 */
	public final Settings addRequiredType(String type) {
		Intrinsics.checkNotNullParameter(
				type,
				"type"
		);
		this.requiredTypes.add(type);
		return this;
	}

	public final boolean isDebugEnabled() {
		return this.debugEnabled;
	}
	public final OptionSource getCurrentOption() {
		Holder<OptionSource> holder = this.pendingLoaders.peek();
		// Null when peek gives no holder; otherwise whatever the holder currently returns.
		return holder != null ? holder.get() : null;
	}

	public final Loader getCurrentLoader() {
		Holder<Loader> holder = this.loaders.peek();
		return holder != null ? holder.get() : null;
	}

	public final Settings setDebugEnabled(boolean enabled) {
		this.debugEnabled = enabled;
		return this;
	}

	// The flag is accepted but not applied.
	public final Settings setFlag(boolean flag) {
		return this;
	}

	public final long getTimeout(String type) {
		Intrinsics.checkNotNullParameter(
				type,
				"type"
		);
		// A stored value, even a negative one, is returned as is; only an absent key falls back.
		// On a fresh instance getTimeout("msg") is -1 and getTimeout("x") is 5000.
		Long timeout = this.timeouts.get(type);
		// Types without an explicit timeout fall back to 5000.
		return timeout != null ? timeout.longValue() : 5000L;
	}

	public final Settings setTimeout(String type, long timeout) {
		Intrinsics.checkNotNullParameter(
				type,
				"type"
		);
		this.timeouts.put(
				type,
				timeout
		);
		return this;
	}

	public final Registry<Option, Boolean> getLoadedFlags() {
		return this.loadedFlags;
	}

	public final boolean hasOption(String name) {
		Intrinsics.checkNotNullParameter(
				name,
				"name"
		);
		OptionSource option = this.getCurrentOption();

		// With no holder on the pending stack this returns false without consulting any source;
		// otherwise the answer is whatever the current source's has gives.
		return option !=null ? option.has(name, 0)
				: false;
	}
	public final Option findOption(String name) {
		Intrinsics.checkNotNullParameter(
				name,
				"name"
		);
		OptionSource option = this.getCurrentOption();

		// Mirrors hasOption: null when there is no current source, otherwise the source's own find
		// result.
		return option !=null ? option.find(name, 0)
				: null;
	}

	static {
		companion = new Settings.Companion( null );
		// Both fields are set once per class load; getInstance reads lazyInstance only when
		// called, so the companion can be created first.
		lazyInstance = LazyKt.lazy( SettingsFactory.instance );
	}

	public static final class Companion {

		public final Settings getInstance() {
			return Settings.getLazyInstance()
					.getValue();
		}
		public Companion() {
		}
		public final Settings get() {
			return getInstance();
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
