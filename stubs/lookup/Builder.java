package lookup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.HashMap;

import plugins.MockitoContext;

/**
 * Stand-in for two library builders merged under one name:
 * - built on a plugins.MockitoContext, the mocking library's plugin loader: data holds the plugin
 *   aliases (alias to class name), loadPlugin picks the class a plugin type is configured with;
 * - built with kind 21, the crash report's custom-attribute builder: key and data make an entry.
 */
public final class Builder {
    public final int kind;
    public final MockitoContext context;
    public Object data;
    public String key;

    public Builder(MockitoContext context) {
        this.kind = 0;
        this.context = context;
        this.data = new HashMap<String, String>();
    }

    public Builder(int kind) {
        this.kind = kind;
        this.context = null;
    }

    /**
     * Loads the plugin of this type: the class named in the resource mockito-extensions/<type> (an
     * alias in data stands for its class), or else the default class; a new instance of it.
     */
    public Object loadPlugin(Class<?> type, String defaultClassName) {
        String className = defaultClassName;
        ClassLoader loader = Builder.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("mockito-extensions/" + type.getName())) {
            if (in != null) {
                String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
                if (line != null && !line.trim().isEmpty()) {
                    String configured = line.trim();
                    String aliased = (String) ((java.util.Map<?, ?>) data).get(configured);
                    className = aliased != null ? aliased : configured;
                }
            }
            return Class.forName(className, true, loader).getConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load " + type + " implementation " + className, e);
        }
    }

    /** The custom attribute (kind 21): its key and value. */
    public Object build() {
        return new AbstractMap.SimpleImmutableEntry<>(key, data);
    }
}
