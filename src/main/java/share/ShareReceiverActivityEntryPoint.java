package share;

import com.selrivel.deal.share.ShareReceiverActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The activity entry point through which ShareReceiverActivity is injected; it has no members to inject. */
@OriginatingElement(topLevelClass = ShareReceiverActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShareReceiverActivityEntryPoint {
}
