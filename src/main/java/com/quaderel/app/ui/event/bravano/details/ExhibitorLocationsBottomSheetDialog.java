/*
 * A bottom sheet that lists the interactive map locations given to its constructor. onCreateView
 * inflates the sheet and fills the title format with an empty string. It gives the RecyclerView a
 * 1dp divider and an InteractiveMapLocationRecyclerAdapter whose click listener holds this dialog,
 * then hands the list to the adapter. onDestroyView empties the view cache after the base
 * teardown.
 */
package com.quaderel.app.ui.event.bravano.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BaseBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapLocationRecyclerAdapter;
import com.quaderel.viamedica.R;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExhibitorLocationsBottomSheetDialog extends BaseBottomSheetDialogFragment {

	/**
	 * Emptied in onDestroyView, so its entries do not outlive the view.
	 */
	public final LinkedHashMap viewCache;
	public final List interactiveMapLocations;
	/**
	 * A one-argument callback; unlike the list, it is not null-checked.
	 */
	public final Function1 listener;

	public ExhibitorLocationsBottomSheetDialog(List _interactiveMapLocations, Function1 listener) {
		// A null list is rejected before any field is set.
		Intrinsics.checkNotNullParameter(_interactiveMapLocations, "_interactiveMapLocations");
		this.viewCache = new LinkedHashMap();
		this.interactiveMapLocations = _interactiveMapLocations;
		this.listener = listener;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View rootView = inflater.inflate(R.layout.bottom_sheet_interactive_map_locations, container, false);
		TextView titleView = rootView.findViewById(R.id.bottom_sheet_im_locations_title_text_view);
		String string = getString(R.string.bravano_stands_title);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.bravano_stands_title)");
		// The one format argument is the empty string, so a %s in the title resource disappears
		// from the shown text.
		String format = String.format(string, Arrays.copyOf(new Object[]{""}, 1));
		Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
		titleView.setText(format);
		RecyclerView recyclerView = rootView.findViewById(R.id.bottom_sheet_im_locations_recycler_view);
		// Orientation 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows
		// stacked top to bottom.
		DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), 1);
		Context context = recyclerView.getContext();
		Intrinsics.checkNotNull(context);
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp);
		// A missing divider drawable throws here rather than leaving the list without dividers.
		Intrinsics.checkNotNull(drawable);
		decoration.setDrawable(drawable);
		recyclerView.addItemDecoration(decoration);
		InteractiveMapLocationRecyclerAdapter adapter = new InteractiveMapLocationRecyclerAdapter(new ExhibitorLocationClickListener(this));
		// Items go in through the adapter's delegated property, which notifies the adapter.
		adapter.setLocations(this.interactiveMapLocations);
		recyclerView.setAdapter(adapter);
		return rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		this.viewCache.clear();
	}
}
