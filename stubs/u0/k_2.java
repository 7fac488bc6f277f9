package u0;

import dagger.internal.Preconditions;

/** Stand-in for dagger.internal.Preconditions under its shipped name; hands on to Dagger's. */
public final class k_2 {

    private k_2() {
    }

    /** Preconditions.checkBuilderRequirement: a required builder value must have been set. */
    @SuppressWarnings("unchecked")
    public static void a(Class clazz, Object requirement) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** Preconditions.checkNotNull for the value a @Provides method returns. */
    public static Object c(Object reference) {
        return Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
