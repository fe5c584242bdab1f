package app.component;

import com.selrivel.deal.app.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// 1. 注册到 ActivityComponent
@InstallIn(ActivityComponent.class)
// 2. 标注特定的 Activity
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface ActivityGeneratedEntryPoint {
}
