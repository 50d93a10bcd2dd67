package app.feed

/**
 * Made once by CountDialogFragment's and PromptDialogFragment's init and never read: nothing of
 * the class beyond its no-argument constructor is shown, so it holds nothing.
 */
class PermissionItems
