// Stand-in for the RTC SDK's media type names (sdk.util): 1 is camera video, 2 is screen sharing.
package sdk.util;

public class MediaTypeUtils {
    public static String toName(int mediaType) {
        switch (mediaType) {
            case 1:
                return "MEDIA_TYPE_VIDEO";
            case 2:
                return "MEDIA_TYPE_SCREEN";
            default:
                return "MEDIA_TYPE_UNKNOWN";
        }
    }
}
