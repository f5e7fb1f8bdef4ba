/*
 * Declares the read-side player state and the volume setter that the web controls bridge exposes
 * to page JavaScript.
 */
package web.jsbridge;

public interface WebPlayerApi {
    String getChannelMode();
    String getChannelScheme();
    String getCCStatus();
    String getCaptionsDataList();
    void setVolume(int value);
    int getMaxVolume();
    int getVolumeValue();
    String getChannelLogo();
    String getProgramName();
    String getProgramDescription();
    String getProgramTime();
    String getSAPDataList();
}
