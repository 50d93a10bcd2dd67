package app.dialog

/**
 * Made when a bottom dialog is built (WaitingDialog, GiftPanelDialog); the dialogs keep no
 * reference and read nothing from it, so it carries no state of its own.
 */
class DialogState
