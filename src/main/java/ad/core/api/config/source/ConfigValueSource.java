package ad.core.api.config.source;

/** Key/value config; a missing value reads as "". */
public interface ConfigValueSource {
    /**
     * A missing key reads as "", so callers test the result for empty rather than null.
     */
    String getValueOrEmpty(String key, String def);
}
