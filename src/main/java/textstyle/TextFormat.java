package textstyle;

/** How a block of text is aligned, as the server names it. */
public interface TextFormat {
    String getTextAlignment();
}
