/*
 * Fixed list of nine phrases that EnemySprite picks from at random by index for its speech bubble.
 */
package com.welnetia.GameWorld.Enemy;

public enum  EnemyTalk {
    /**
     * mNumber starts at 1, while EnemySprite picks entries by position starting at 0.
     */
    Talk1(1,"Kill..."),
    Talk2(2,"Hum.."),
    Talk3(3,"Brain! Brain!"),
    Talk4(4,"Hungry"),
    Talk5(5,"Stupid!"),
    Talk6(6,"Hit me?"),
    Talk7(7,"????"),
    Talk8(8,"Marry Me!"),
    Talk9(9,"Hot...");


    public final String mDescription;
    public final int mNumber;
    EnemyTalk(final int pNumber,final String pDescription){
      this.mDescription = pDescription;
        this.mNumber = pNumber;
    }
}
