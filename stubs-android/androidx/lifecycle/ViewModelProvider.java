// Stand-in for the Android artifact's ViewModelProvider.Factory (lifecycle-viewmodel 2.8, Android), which
// takes the place of the desktop jar's at run time: the desktop one has only create(KClass, CreationExtras),
// while hilt-android's HiltViewModelFactory implements and calls create(Class) and create(Class,
// CreationExtras). Compiled apart from the app and put on the test class path (pom.xml, execution
// android-viewmodel-factory), only the nested Factory kept: this outer class is just its nest, the desktop
// jar's ViewModelProvider is the one used.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory {
        default <T extends ViewModel> T create(Class<T> modelClass) {
            throw new UnsupportedOperationException(
                    "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }

        // Android's default hands on to create(Class); a desktop factory, which implements only
        // create(KClass, CreationExtras), is reached through that one instead.
        default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // Only a factory whose own class overrides create(KClass, CreationExtras) goes that
            // way. Every other factory ends in create(Class).
            return implementsKClassCreate(this)
                    ? create(JvmClassMappingKt.getKotlinClass(modelClass), extras)
                    : create(modelClass);
        }

        default <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            // If a factory overrides none of the three methods, this default returns here through
            // create(Class, CreationExtras). From there it goes to create(Class) and its
            // exception, not into a loop.
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
        }

        private static boolean implementsKClassCreate(Factory factory) {
            try {
                // getMethod also finds the inherited default, and then it reports Factory as the
                // declaring class.
                return factory.getClass().getMethod("create", KClass.class, CreationExtras.class).getDeclaringClass() != Factory.class;
            } catch (NoSuchMethodException e) {
                // Counts a missing method as not overridden.
                return false;
            }
        }
    }
}
