// Stand-in for BadgeView (q.rorbin.badgeview.Badge): written from the app's callers,
// only the members the app uses.
package q.rorbin.badgeview;

/** A number badge bound to a target view. */
public interface Badge {

    Badge setBadgeNumber(int number);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);
}
