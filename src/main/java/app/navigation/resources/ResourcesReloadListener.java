/*
 * Retry click handler for the resources screen: each tap asks the fragment's view model to load
 * resources again for the component taken from the fragment's navigation arguments.
 */
package app.navigation.resources;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.resources.ResourcesFragment;

public final class ResourcesReloadListener implements View.OnClickListener {
    public final ResourcesFragment fragment;

    public ResourcesReloadListener(ResourcesFragment resourcesFragment) {
        this.fragment = resourcesFragment;
    }

    @Override
    public final void onClick(View view) {
        ResourcesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getResourcesViewModel().loadResources(fragment.getNavArgs().component);
    }
}
