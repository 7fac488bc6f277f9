package metadata;

import keys.KeysMap;

/** Stand-in for the crash-reporting library's user metadata: custom keys and internal keys. */
public final class MetadataBuilder {
    public final KeysMap data = new KeysMap();
    public final KeysMap internalData = new KeysMap();
}
