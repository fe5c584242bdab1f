/*
 * Collects the View for a view component and builds a ViewComponentImpl; one class serves both the
 * plain and fragment-bound view builder interfaces.
 */
package app.component;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
	public View view;

	// Serves both builder interfaces
	@Override
	public ViewComponentBuilderImpl view(View view) {
		// getClass throws NullPointerException on a null view, so null is never stored.
		view.getClass();
		this.view = view;
		return this;
	}

	// Serves both builder interfaces
	@Override
	public ViewComponentImpl build() {
		P5.F_2.j(this.view, View.class);
		return new ViewComponentImpl();
	}
}
