/*
 * Immutable value holding three counts: notes, archive folders, and items summed across those
 * folders. Equality compares all three fields, and hashCode starts from notesCount's hash times
 * 31, folds in archiveFolderCount through i_2.a, then adds archiveItemCount's hash, so equal
 * counts always give equal hashes.
 */
package app.sync;

import A0.g0_2;

import q.i_2;

public final class ProfileStats {
    public final int archiveFolderCount;
    public final int archiveItemCount;
    public final int notesCount;

    /**
     * Parameters arrive as notes, folders, items, which differs from the field declaration order,
     * so callers must pass them in this order.
     */
    public ProfileStats(int notesCount, int archiveFolderCount, int archiveItemCount) {
        this.notesCount = notesCount;
        this.archiveFolderCount = archiveFolderCount;
        this.archiveItemCount = archiveItemCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileStats)) {
            return false;
        }
        ProfileStats profileStats = (ProfileStats) obj;
        return this.notesCount == profileStats.notesCount && this.archiveFolderCount == profileStats.archiveFolderCount && this.archiveItemCount == profileStats.archiveItemCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.archiveItemCount) + i_2.a(this.archiveFolderCount, Integer.hashCode(this.notesCount) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfileStats(notesCount=");
        sb.append(this.notesCount);
        sb.append(", archiveFolderCount=");
        sb.append(this.archiveFolderCount);
        sb.append(", archiveItemCount=");
        return g0_2.j(sb, this.archiveItemCount, ")");
    }
}
