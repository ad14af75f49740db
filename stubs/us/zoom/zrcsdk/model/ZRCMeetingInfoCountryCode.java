/* Stand-in for the room SDK's calling country entry, which cannot be had here. */
package us.zoom.zrcsdk.model;

import java.util.Objects;

public class ZRCMeetingInfoCountryCode {
    private final String countryId;
    private final String countryName;
    private final String countryCode;

    public ZRCMeetingInfoCountryCode(String countryId, String countryName, String countryCode) {
        this.countryId = countryId;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ZRCMeetingInfoCountryCode)) {
            return false;
        }
        ZRCMeetingInfoCountryCode other = (ZRCMeetingInfoCountryCode) o;
        return Objects.equals(countryId, other.countryId) && Objects.equals(countryName, other.countryName)
                && Objects.equals(countryCode, other.countryCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryId, countryName, countryCode);
    }
}
