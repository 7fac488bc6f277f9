/*
 * Factory the dependency container calls to build an instance, with behavior chosen by kind. Kind
 * 0 asks a VersionSource for a version using the container's Context and wraps it in a
 * LibraryVersion with the stored name. Any other kind runs a ComponentDefinition's factory. The
 * delegate's required type depends on kind, and a mismatch fails with ClassCastException in
 * create.
 */
package app.libraryversion;

import android.content.Context;
import android.os.Trace;

import container.DependencyContainer;

import app.tormetor.sync.ComponentDefinition;
import app.tormetor.sync.InstanceFactory;

public final class LibraryVersionProvider implements InstanceFactory {
    public final int kind;
    public final String name;
    public final Object delegate;

    public LibraryVersionProvider(Object delegate, String name, int kind) {
        this.kind = kind;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final Object create(DependencyContainer componentContainer) {
        switch (kind) {
            case 0:
                {
                    VersionSource vs = (VersionSource) delegate;
                    Context vc = (Context) componentContainer.get(Context.class);
                    String v = vs.versionFor(vc);
                    return new LibraryVersion(name, v);
                }
            default:
                {
                    // Runs the wrapped component's factory inside a trace section named after it.
                    ComponentDefinition dp = (ComponentDefinition) delegate;
                    try {
                        Trace.beginSection(name);
                        return dp.factory.create(componentContainer);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }
}
