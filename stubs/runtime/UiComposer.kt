/* Facade: runtime.UiComposer is androidx.compose.runtime.Composer; it stands for the composer facade P.m_2. */
package runtime

typealias UiComposer = P.m_2
