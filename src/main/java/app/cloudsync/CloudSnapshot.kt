/*
 * Holds a list of voice notes and a list of archive folders together as one value.
 */
package app.cloudsync

import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote

data class CloudSnapshot(
    val notes: List<VoiceNote>,
    val archives: List<ArchiveFolder>
)
