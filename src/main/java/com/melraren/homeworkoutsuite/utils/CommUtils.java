/*
 * Static checks that compare an exercise name with fixed literal names using exact, case-sensitive
 * equals, so a null name throws.
 */
package com.melraren.homeworkoutsuite.utils;

public class CommUtils {
    public static boolean isYogaOrPilates(String exerciseName){
        return ( exerciseName.equals("yoga") || exerciseName.equals("pilates"));
    }
    public static boolean isYoga(String exerciseName){
        return exerciseName.equals("yoga");
    }
    public static boolean isPilates(String exerciseName){
        return exerciseName.equals("pilates");
    }
    private static boolean isButtOrChest(String exerciseName){
        return ( exerciseName.equals("buttAndLegs") || exerciseName.equals("chestAndArms"));
    }
    /**
     * Both calls get the literal "yoga", so the first check is always true and this method always
     * returns true.
     */
    public static boolean isJustMale(){
        return ( isYogaOrPilates("yoga") || isButtOrChest("yoga"));
    }
}
