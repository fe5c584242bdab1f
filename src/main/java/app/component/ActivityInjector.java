/*
 * Runs field injection for one of two activities, chosen by switchId: 0 treats the stored activity
 * as MainActivity, and any other id treats it as ShareReceiverActivity. Each branch sets the
 * activity's injected flag before fetching its generated component, so a second call on the same
 * activity does nothing. The argument passed to a is ignored; the activity fixed at construction
 * is always the one used.
 */
package app.component;

import com.selrivel.deal.app.MainActivity;
import com.selrivel.deal.share.ShareReceiverActivity;

import dagger.hilt.internal.UnsafeCasts;

import share.ShareReceiverActivityEntryPoint;

public final class ActivityInjector implements d.b_2 {
	public final int switchId;
	public final b.p_2 activity;

	public ActivityInjector(b.p_2 activity, int switchId) {
		this.switchId = switchId;
		this.activity = activity;
	}

	@Override
	public void a(b.p_2 p) {
		switch (switchId) {
			case 0:
				MainActivity mainActivity = (MainActivity) activity;
				if (!mainActivity.injected) {
					mainActivity.injected = true;
					ActivityGeneratedEntryPoint entryPoint = (ActivityGeneratedEntryPoint) mainActivity.generatedComponent();
					MainActivity injectTarget = (MainActivity) UnsafeCasts.unsafeCast(mainActivity);
					// getClass throws NullPointerException here if generatedComponent() returned
					// null.
					entryPoint.getClass();
				}
				break;
			default:
				// ShareReceiverActivity
				// 告诉 Hilt，这个 Activity 需要依赖注入。
				ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) activity;
				if (!shareReceiverActivity.injected) {
					shareReceiverActivity.injected = true;
					ShareReceiverActivityEntryPoint shareEntryPoint = (ShareReceiverActivityEntryPoint) shareReceiverActivity.generatedComponent();
					ShareReceiverActivity shareTarget = (ShareReceiverActivity) UnsafeCasts.unsafeCast(shareReceiverActivity);
					shareEntryPoint.getClass();
				}
		}
	}
}
