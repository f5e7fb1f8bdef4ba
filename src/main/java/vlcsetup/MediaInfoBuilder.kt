package vlcsetup

/**
 * The controller's name for the reader that logs the playing media's info.
 */
typealias MediaInfoBuilder = mediainfo.MediaInfoProcessor
