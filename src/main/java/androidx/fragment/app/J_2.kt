package androidx.fragment.app

/**
 * R8's name for the screens' back callback (ImagePreview 3, ScanResult 4, WebsiteScan 5), which is
 * backpress.BackPressCallback.
 */
typealias J_2 = backpress.BackPressCallback
