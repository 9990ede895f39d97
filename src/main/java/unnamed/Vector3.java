/*
 * A mutable 3D vector of doubles. Static operations write into a caller-supplied out vector, and
 * instance methods change the vector in place. setPerpendicular chains dominantAxis, setComponent,
 * cross and normalize.
 */
package unnamed;

public class Vector3
{
    public double x;
    public double y;
    public double z;


    public static void add( final Vector3 left, final Vector3 right, Vector3 out ) {
        out.set(
                left.x + right.x,
                left.y + right.y,
                left.z + right.z    );
    }

    public static void subtract( final Vector3 left, final Vector3 right, Vector3 out ) {
        out.set(
                left.x - right.x,
                left.y - right.y,
                left.z - right.z    );
    }

    public static void cross( final Vector3 left, final Vector3 right, Vector3 out ) {
        // All components go into locals before out is written, so out may be the same object as
        // left or right. setPerpendicular relies on this.
        double aCrossBx = left.y * right.z - left.z * right.y;
        double aCrossBy = left.z * right.x - left.x * right.z;
        double aCrossBz = left.x * right.y - left.y * right.x;
        out.set( aCrossBx, aCrossBy, aCrossBz );
    }

    public static double dot( Vector3 left, Vector3 right )
    {
        return left.x * right.x + left.y * right.y + left.z * right.z;
    }

    public void copy( Vector3 in )
    {
        this.x = in.x;
        this.y = in.y;
        this.z = in.z;
    }

    public void scale( double value )
    {
        this.x *= value;
        this.y *= value;
        this.z *= value;
    }

    public void zero()
    {
        x = y = z = 0;
    }

    public double length()
    {
        return Math.sqrt( x * x + y * y + z * z );
    }

    public void set( double xx, double yy, double zz )
    {
        this.x = xx;
        this.y = yy;
        this.z = zz;
    }

    public void normalize()
    {
        double length = length();
        // A zero vector is left as it is, because scaling by 1/0 would make every component NaN.
        if( length != 0 )
        {
            scale( 1 / length );
        }
    }

    @Override
    public String toString()
    {
        return "{ " + Double.toString( x ) + ", " + Double.toString( y ) + ", " + Double.toString( z ) + " }";
    }

    public static int dominantAxis( Vector3 v )
    {
        // Strict comparisons send ties to the later axis: (3, -3, 1) gives 1 and (2, 2, 2) gives
        // 2.
        int axis = 2;
        double x = Math.abs( v.x );
        double y = Math.abs( v.y );
        double z = Math.abs( v.z );

        if( x > y )
        {
            axis = x > z ? 0 : 2;
        }
        else
        {
            axis = y > z ? 1 : 2;
        }

        return axis;
    }

    // Writes into out a unit vector perpendicular to in.
    public static void setPerpendicular( Vector3 in, Vector3 out )
    {
        int axis = dominantAxis( in );
        // Chooses the axis before the dominant one, so 0 wraps to 2. Example: in (0, 0, 5) gives
        // axis 2, unit (0, 1, 0), cross (-5, 0, 0), then (-1, 0, 0). A zero in leaves out zero.
        int axisPerp = ( axis - 1 ) < 0 ? 2 : ( axis - 1 );
        out.zero();
        out.setComponent( axisPerp, 1 );
        Vector3.cross( in, out, out );
        out.normalize();
    }

    public void setComponent(int index, double value )
    {
        // Any index other than 0 or 1, including negatives, sets z.
        if( index == 0 )
        {
            x = value;
        }
        else if( index == 1 )
        {
            y = value;
        }
        else
        {
            z = value;
        }
    }

}
