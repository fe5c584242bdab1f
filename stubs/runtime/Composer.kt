/*
 * Facade: runtime.Composer and runtime.ComposerImpl, the names app/theme's Java files give the composer
 * facades P.m_2 and P.q_2 (stubs/P/Composer.kt); every wrapped composer is both.
 */
package runtime

interface Composer : P.m_2

interface ComposerImpl : P.q_2
