/*
 * Maps a textual template name to one of four story page layouts, falling back to OTHER.
 */
package gb.cydatra.pro.domain.model.story

enum class StoryPageType {
    BOTTOM,
    CENTER,
    TOP,
    WITHOUT_TEXT,
    OTHER;

    companion object{
        @JvmStatic
        fun fromString(str:String?): StoryPageType{
            // Comparison is exact; null, blank or unrecognised names all return OTHER rather than
            // failing.
            return when(str){
                "ШаблонЗаголовокСнизуТекстСнизу" -> BOTTOM
                "ШаблонЗаголовокПоЦентруТекстПоЦентру" -> CENTER
                "ШаблонЗаголовокСверхуТекстСверху" -> TOP
                "ШаблонПодложкаБезНаложенияТекста" -> WITHOUT_TEXT
                else -> OTHER
            }
        }
    }
}
