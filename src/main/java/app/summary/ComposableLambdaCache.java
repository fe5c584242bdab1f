/*
 * Holds one X.b_2 per shared content object, built with a fixed integer, the content instance and
 * false. Each of the twenty ActionContentLambda instances and each of the twelve
 * DialogButtonContent instances is passed exactly once. Reading any field first initialises this
 * class, which in turn initialises the two content classes.
 */
package app.summary;

/**
 * Shared static composable lambdas built once from the
 * {@link ActionContentLambda} and DialogButtonContent singletons.
 */
public abstract class ComposableLambdaCache {

    /**
     * For the DialogButtonContent entries the field names do not echo the wrapped object, so go by
     * the second argument; for example, toolbarLambda wraps CANCEL_C.
     */
    public static final X.b_2 toolbarLambda = new X.b_2(1332078777, DialogButtonContent.CANCEL_C, false);

    /**
     * This holds ActionContentLambda.edit (index 6). editLambda below holds
     * DialogButtonContent.CANCEL_D instead, so the two are not interchangeable.
     */
    public static final X.b_2 editActionLambda = new X.b_2(-2060912405, ActionContentLambda.edit, false);

    public static final X.b_2 deleteTemplateLambda = new X.b_2(-1395872626, ActionContentLambda.deleteTemplate, false);

    public static final X.b_2 moveUpLambda = new X.b_2(410153139, ActionContentLambda.moveUp, false);

    public static final X.b_2 moveDownLambda = new X.b_2(-1685078934, ActionContentLambda.moveDown, false);

    public static final X.b_2 footerLambda = new X.b_2(1462177395, DialogButtonContent.RESTORE_DEFAULT, false);

    public static final X.b_2 dialogLambda = new X.b_2(1153249497, DialogButtonContent.CANCEL, false);

    public static final X.b_2 hintWordLambda = new X.b_2(1639696599, ActionContentLambda.hintWord, false);

    public static final X.b_2 typeNameLambda = new X.b_2(1411912480, ActionContentLambda.typeName, false);

    public static final X.b_2 placeholderLambda = new X.b_2(-827005317, DialogButtonContent.CONFIRM, false);

    public static final X.b_2 customHintWordLambda = new X.b_2(1675961997, ActionContentLambda.customHintWord, false);

    public static final X.b_2 tooltipLambda = new X.b_2(294117440, DialogButtonContent.CANCEL_B, false);

    public static final X.b_2 subtitleLambda = new X.b_2(-408550084, DialogButtonContent.ADD_CUSTOM_TYPE, false);

    public static final X.b_2 irreversibleLambda = new X.b_2(1431680275, ActionContentLambda.irreversible, false);

    public static final X.b_2 previewLambda = new X.b_2(-1152463426, DialogButtonContent.SAVE, false);

    /**
     * This wraps index 3, the red-coloured delete label. listItemLambda wraps
     * DialogButtonContent.DELETE, a different object.
     */
    public static final X.b_2 deleteLambda = new X.b_2(-1454287966, ActionContentLambda.delete, false);

    public static final X.b_2 copyTextLambda = new X.b_2(-153323077, ActionContentLambda.copyText, false);

    public static final X.b_2 titleLambda = new X.b_2(-1254872315, DialogButtonContent.BACK, false);

    public static final X.b_2 headerLambda = new X.b_2(-1005325816, DialogButtonContent.ADD, false);

    /**
     * This wraps index 19, which is served by ActionContentLambda's default branch.
     */
    public static final X.b_2 moreLambda = new X.b_2(677881795, ActionContentLambda.more, false);

    public static final X.b_2 editLambda = new X.b_2(-153892901, DialogButtonContent.CANCEL_D, false);

    public static final X.b_2 shareLambda = new X.b_2(-513367324, ActionContentLambda.share, false);

    public static final X.b_2 customTypeNameLambda = new X.b_2(418234070, ActionContentLambda.customTypeName, false);

    /**
     * This wraps index 16, whose branch draws nothing.
     */
    public static final X.b_2 noopLambda = new X.b_2(584121210, ActionContentLambda.noop, false);

    public static final X.b_2 renameAuthorLambda = new X.b_2(-396160556, ActionContentLambda.renameAuthor, false);

    public static final X.b_2 selectFolderLambda = new X.b_2(1934441462, ActionContentLambda.selectFolder, false);

    public static final X.b_2 bannerLambda = new X.b_2(393627786, DialogButtonContent.CANCEL_ALT, false);

    public static final X.b_2 listItemLambda = new X.b_2(478089371, DialogButtonContent.DELETE, false);

    public static final X.b_2 archiveLambda = new X.b_2(1163656003, ActionContentLambda.archive, false);

    public static final X.b_2 deleteNoteConfirmLambda = new X.b_2(-1053383436, ActionContentLambda.deleteNoteConfirm, false);

    /**
     * This wraps the cached back-arrow icon from index 18.
     */
    public static final X.b_2 backLambda = new X.b_2(1784728957, ActionContentLambda.back, false);

    public static final X.b_2 addCustomTypeLambda = new X.b_2(-1629999793, ActionContentLambda.addCustomType, false);
}
