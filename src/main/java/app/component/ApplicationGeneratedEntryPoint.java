package app.component;

import com.selrivel.deal.app.DealApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

// 1. 注册到 Singleton Component
@InstallIn(SingletonComponent.class)
// 2.告诉 Hilt，这个接口的实现类是由哪个原始代码元素 (DealApplication) 触发的
@OriginatingElement(topLevelClass = DealApplication.class)
@GeneratedEntryPoint
public interface ApplicationGeneratedEntryPoint {
}
