/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 4: columns, events, courses, friends, teams, the classroom and schools.
 */
package standin;

class CommunityHandler implements Handler {
    @Override
    public String answer(StandInApi.Call call, Store store) {
        return null;
    }
}
