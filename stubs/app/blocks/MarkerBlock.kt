// Stand-in for the unserved markdown renderer's default object that app.theme.LocalDefaultFactory (kinds 4 and 9) gives two composition locals (`MarkerBlock(0)`, `MarkerBlock(1)`).
package app.blocks

class MarkerBlock(val kind: Int)
