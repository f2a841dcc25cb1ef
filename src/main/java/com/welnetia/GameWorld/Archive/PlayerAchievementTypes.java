/*
 * Fixed catalogue of achievements, each with a title, a description, a tile number, a game-point
 * value and one or more prerequisites. The money achievements point their prerequisite at the
 * MONEY_HIGHEST_ statistic name, and the kill achievements point theirs at KILL_HIGHEST_. The two
 * static lookups scan every constant in declaration order and match on title, so titles act as
 * keys and must stay unique.
 */
package com.welnetia.GameWorld.Archive;

public enum PlayerAchievementTypes {

    /**
     * Tile numbers rise by 2 from one entry to the next (0, 2, 4 … 14), and every entry is worth
     * 10 game points.
     */
    EARN_105("Earn 105", "Earn 105 money", 0,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.MONEY_HIGHEST_.mName,
            105, 1)),

    EARN_155("Earn 155", "Earn 155 money", 2,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.MONEY_HIGHEST_.mName,
            155, 1)),

    EARN_300("Earn 300", "Earn 300 money", 4,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.MONEY_HIGHEST_.mName,
            300, 1)),

    /**
     * Kill entries use type code 2; the money entries above use type code 1.
     */
    KILL_5("Kill 5", "Kill 5 Monsters", 6,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.KILL_HIGHEST_.mName,
            5, 2)),

    KILL_10("Kill 10", "Kill 10 Monsters", 8,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.KILL_HIGHEST_.mName,
            10, 2)),

    KILL_30("Kill 30", "Kill 30 Monsters", 10,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.KILL_HIGHEST_.mName,
            30, 2)),

    KILL_50("Kill 50", "Kill 50 Monsters", 12,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.KILL_HIGHEST_.mName,
            50, 2)),


    KILL_100("Kill 100", "Kill 100 Monsters", 14,
            10, new PlayerAchievementStatisticPrerequisite(
            PlayerStatisticTypes.KILL_HIGHEST_.mName,
            100, 2));




    // ===========================================================
    // Fields
    // ===========================================================

    public final String mTitle;
    public final String mDescription;
    /**
     * Set from the third constructor argument, which sits between the description and the game
     * points.
     */
    public final int mTiledNumber;
    public final int mGamePoints;
    /**
     * Holds the varargs array as passed; each constant here supplies exactly one prerequisite.
     */
    public final IPlayerAchievementPrerequisite[] mPlayerAchievementPrerequisites;

    // ===========================================================
    // Constructors
    // ===========================================================

    PlayerAchievementTypes(final String pTitle, final String pDescription,int tilednumber, final int pGamePoints, final IPlayerAchievementPrerequisite... pPlayerAchievementPrerequisites) {
        this.mTitle = pTitle;
        this.mDescription = pDescription;
        this.mGamePoints = pGamePoints;
        this.mPlayerAchievementPrerequisites = pPlayerAchievementPrerequisites;
        this.mTiledNumber = tilednumber;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public static int getAchievementGamePointsByTitle(final String pTitle) {
        // Linear scan using an exact, case-sensitive title match; the first hit wins. A null
        // pTitle matches nothing, because equals(null) is false.
        for (PlayerAchievementTypes t : PlayerAchievementTypes.values()) {
            if(t.mTitle.equals(pTitle)) {
                return t.mGamePoints;
            }
        }
        // An unknown title yields 0 points instead of an error, so callers cannot tell "no such
        // title" apart from a zero-point entry.
        return 0;
    }

    public static String getAchievementDescriptionByTitle(final String pTitle) {
        for (PlayerAchievementTypes t : PlayerAchievementTypes.values()) {
            if(t.mTitle.equals(pTitle)) {
                return t.mDescription;
            }
        }
        // An unknown title yields null, so callers must check for it before using the text.
        return null;
    }

}
