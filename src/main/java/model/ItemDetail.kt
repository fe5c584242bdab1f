package model

/** An archive item opened for reading in the folder screen: its title and its text. */
data class ItemDetail(
    val title: String,
    val content: String,
)
