/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package eua.popkolik;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "eua.popkolik.permission.C2D_MESSAGE";
    }
}
