package oo00oo.o0O0o0oo;

import java.util.LinkedHashMap;

/** A plain insertion-ordered map under its obfuscated name. */
public class oOoo0000<K, V> extends LinkedHashMap<K, V> {
    public oOoo0000() {
        super();
    }
}
