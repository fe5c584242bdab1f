/*
 * Facade: f.c_2 is androidx.activity's ActivityResultContracts (R8-merged, the selector choosing the
 * contract); selector 0, the folder screen's file import, is GetContent (a MIME type in, a Uri out).
 */
@file:Suppress("ClassName")

package f

import androidx.activity.result.contract.ActivityResultContracts

class c_2(@Suppress("UNUSED_PARAMETER") selector: Int) : ActivityResultContracts.GetContent()
