/*
 * Holds an Android Context in a single read-only property.
 */
package app.audio

import android.content.Context

class AudioContextHolder(val context: Context)
