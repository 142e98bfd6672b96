/*
 * Holds the game's short code values (missions, plane types and states, bullets, difficulty,
 * control, power-ups) and stateless static helpers for randomness, angles, rectangle and line
 * geometry on CGRect/CGPoint, and loading asset bitmaps. Rectangles are read as an origin plus a
 * width and height. The line helpers build on each other: JudgeIntersecLineAndRect uses
 * CalDistancePointToLine, which uses CalDistance2Points.
 */
package com.melvavik.starfire;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvavik.starfire.SelfDefine.CGPoint;
import com.melvavik.starfire.SelfDefine.CGRect;

import java.io.InputStream;

/**
 * Const class
 * const and some other function
 *
 */
public final class Const {
	//mission value
	public static final short MISSION_STARWAR		=	1;
	public static final short MISSION_MOONFACE		=	2;
	public static final short MISSION_MAGICWATER	=	3;
	public static final short MISSION_BASEWAR		=	4;
	public static final short MISSION_BLUENET		=	5;
	public static final short MISSION_REDROAD		=	6;
	public static final short MISSION_GREENAREA		=	7;
	public static final short MISSION_OUTSPACE		=	8;
	
	//mission special add value
	public static final short MISTYPE_NONE	=	0;
	public static final short MISTYPE_TRACK	=	1;
	public static final short MISTYPE_FRONT	=	2;
	
	//main plane type
	public static final short MAINTYPE_CYAN		=	1;
	public static final short MAINTYPE_RED		=	2;
	public static final short MAINTYPE_BLUE		=	3;
	
	//main plane state
	public static final short MAINSTATE_START	=	0;
	public static final short MAINSTATE_COMMON	=	1;
	public static final short MAINSTATE_LEFT	=	2;
	public static final short MAINSTATE_RIGHT	=	3;
	public static final short MAINSTATE_FRONT	=	4;
	public static final short MAINSTATE_BACK	=	5;
	public static final short MAINSTATE_END		=	6;
	
	//main plane number
	public static final short CONST_MAIN_NUM	=	3;
	public static final short CONST_MAIN_LIFE	=	30;
	
	//bullet type
	public static final short BULLET_NONE	=	1;
	public static final short BULLET_BEFORE	=	2;
	public static final short BULLET_SPREAD	=	3;
	public static final short BULLET_LASER	=	4;
	
	//difficulty level
	public static final short HARD_EASY		=	1;
	public static final short HARD_NORMAL	=	2;
	public static final short HARD_HARD		=	3;
	
	//control type
	public static final short CONTROL_TOUCH		=	1;
	public static final short CONTROL_KEY		=	2;
	public static final short CONTROL_ACCELER	=	3;
	
	//plane type
	public static final short PLANE_SMALLPLANE	=	1;
	public static final short PLANE_MEDPLANE	=	2;
	public static final short PLANE_BIGPLANE	=	3;
	public static final short PLANE_BOSS		=	4;
	
	//enemy type
	public static final short ENEMY_SMALL1	=	0;
	
	public static final short ENEMY_BIG1	=	100;
	public static final short ENEMY_BIG2	=	101;
	public static final short ENEMY_BIG3	=	102;
	public static final short ENEMY_BIG4	=	103;
	public static final short ENEMY_BIG5	=	104;
	public static final short ENEMY_BIG6	=	105;
	public static final short ENEMY_BIG7	=	106;
	public static final short ENEMY_BIG8	=	107;
	
	
	//build leo type
	public static final short BL_S	=	1;
	public static final short BL_M	=	2;
	public static final short BL_L	=	3;
	public static final short BL_XXL=	4;
	
	//power value
	public static final short POWER_NONE	=	1;
	public static final short POWER_BULLET	=	2;
	public static final short POWER_MIS		=	3;
	public static final short POWER_BAOHU	=	4;
	public static final short POWER_LIFE	=	5;
	public static final short POWER_BOMB	=	6;
	
	//get a random int value
	public static int IntRandom()
	{
		// Math.random is in [0,1), so this yields 0 to 9999; callers reduce it with a modulo, e.g.
		// IntRandom()%360 for a starting angle.
		int value = (int)(Math.random()*10000);
		if( value < 0 )
		{
			value *= -1;
		}
		return value;
	}
	//Angle 2 Radian
	public static double Angle2Radian(double Angle)
	{
		// E.g. 90 degrees gives PI/2 and 180 gives PI.
		return Math.PI*Angle/180.0;
	}
	//judge point inside 
	public static boolean CGRectContainsPoint( CGRect rect,CGPoint point)
	{
		// All four edges count as inside, so a point exactly at origin.x+width still returns true.
		if( point.x >= rect.origin.x && point.x <= rect.origin.x+rect.size.width &&
				point.y >= rect.origin.y && point.y <= rect.origin.y+rect.size.height)
			return true;
		else
			return false;
	}
	//get a abs double value
	public static double dabs(double d)
	{
		return d >=0 ? d : d*-1.0;
	}
	//get a abs int value
	public static int abs(int t)
	{
		return t < 0 ? t*-1 : t;
	}
	//point to point distance value
	public static double CalDistance2Points(double x1,double y1,double x2,double y2)
	{
		double value = Math.sqrt((Math.pow((x1-x2),2)+Math.pow((y1-y2), 2)));
		if( value < 0 )
			value *= -1;
		return value;
	}
	//angle in degrees of the direction between two points
	public static double calGLAngle(double x1,double y1,double x2,double y2)
	{
		double angle = 0.0;
		double du = 0.0;
		double cal_x = 0.0;
        double cal_y = 0.0;
        
        // A horizontal pair skips atan: 180 when point 2 is to the right, otherwise 0, which also
        // covers two identical points.
        if( y2 == y1 )
        {
        	if( x2 > x1 )
        		angle = 180.0;
        	else
        		angle = 0.0;
        }
        else
        {
	        if( x2 == x1 )
	        {
	        	// Vertical pairs would divide by zero in atan, so they map directly to 90 or -90.
	        	if( y2 >= y1 )
	        		angle = 90.0;
	        	else
	        		angle = -90.0;
	        }
	        else
	        {
	        	cal_x = x2 - x1;
	            // The y difference is taken as y1-y2, so a smaller y counts as upward in the
	            // tangent.
	            cal_y = y1 - y2;
	            
	            angle = Math.atan(cal_y/cal_x);
	            du = 180.0*angle/Math.PI;
	            // The quadrant branches turn atan's -90..90 into 0..360 before the shift below,
	            // e.g. (0,0)->(1,1): atan(-1)=-45, plus 360 gives 315.
	            if( x2 > x1 && y2 < y1 )
	            {
	                //do nothing
	            }
	            else
	                if( x2 < x1 && y2 < y1 )
	                {
	                    du += 180.0;
	                }
	                else
	                    if( x2 < x1 && y2 > y1 )
	                    {
	                        du += 180.0;
	                    }
	                    else
	                        if( x2 > x1 && y2 > y1 )
	                        {
	                            du += 360.0;
	                        }
	            // Shifting by 180 gives the final value, e.g. (0,0)->(1,1) ends at 135 and
	            // (0,0)->(1,-1) at 45-180=-135.
	            angle = du - 180.0;
	        }
        }
        return angle;
	}
	//get the min value
	public static double dmin(double num1,double num2)
	{
		return num1 <= num2 ? num1 : num2;
	}
	//get the max value
	public static double dmax(double num1,double num2)
	{
		return num1 >= num2 ? num1 : num2;
	}
	//get the intersection of two CGRect
	public static CGRect CGRectIntersection( CGRect r1,CGRect r2)
	{
		CGRect rect = null;
	    // The comparisons are strict, so rectangles that only share an edge return null, as do
	    // null inputs.
	    if( r1 != null && r2 != null && 
	    	!(r1.origin.x + r1.size.width <= r2.origin.x ) &&
	        !(r2.origin.x + r2.size.width <= r1.origin.x ) && 
	        !(r1.origin.y + r1.size.height <= r2.origin.y) && 
	        !(r2.origin.y + r2.size.height <= r1.origin.y) 
	    )
	    {
	    	rect = new CGRect();
	        // The overlap starts at the larger origin and ends at the smaller far edge, e.g.
	        // (0,0,10,10) and (5,5,10,10) give origin (5,5) and size 5x5.
	        rect.origin.x = r1.origin.x > r2.origin.x ? r1.origin.x : r2.origin.x;
	        rect.origin.y = r1.origin.y > r2.origin.y ? r1.origin.y : r2.origin.y;
	        
	        if( (r1.origin.x + r1.size.width) < (r2.origin.x + r2.size.width) )
	            rect.size.width = (r1.origin.x + r1.size.width) - rect.origin.x;
	        else
	            rect.size.width = (r2.origin.x + r2.size.width) - rect.origin.x;
	        
	        if( (r1.origin.y + r1.size.height) < (r2.origin.y + r2.size.height) )
	            rect.size.height = (r1.origin.y + r1.size.height) - rect.origin.y;
	        else
	            rect.size.height = (r2.origin.y + r2.size.height) - rect.origin.y;
	    }
	    return rect;
	}
	//judge the rect is null or not
	public static boolean CGRectIsNull( CGRect r1)
	{
		// Pairs with CGRectIntersection, whose null result means no overlap.
		if( r1 == null )
			return true;
		else
			return false;
	}
	//get bitmap image from assets folder
	public static Bitmap GetAssetBitmap(Context context,String filename)
	{
		Bitmap image = null;
		// Any exception, such as a missing asset, is caught and ignored.
		try
		{
			AssetManager am = context.getAssets();
			InputStream is = am.open(filename);
			image = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch(Exception e)
		{
			
		}
		// Null when opening or decoding failed.
		return image;
	}
	//cal the distance of point to line
	public static double CalDistancePointToLine( CGPoint pp,CGPoint LineP1,CGPoint LineP2 )
	{
		double a = CalDistance2Points(LineP1.x, LineP1.y, LineP2.x, LineP2.y);
		double b = CalDistance2Points(LineP2.x, LineP2.y, pp.x, pp.y);
		double c = CalDistance2Points(LineP1.x, LineP1.y, pp.x, pp.y);
		
		// Heron's formula: area from the three side lengths, then height = 2*area/base gives the
		// distance to the infinite line through both points. E.g. line (0,0)-(4,0), point (0,3):
		// a=4, b=5, c=3, S=6, SS=36, area 6, h=3.
		double S = (a+b+c)/2.0;
		double SS = S*(S-a)*(S-b)*(S-c);
		// For nearly collinear points rounding can make the product slightly negative, which would
		// make sqrt return NaN.
		if( SS < 0 )
			SS *= -1;
		SS = Math.sqrt(SS);
		// If LineP1 equals LineP2, a is 0 and this divides 0 by 0, giving NaN.
		double h = 2*SS/a;
		
		return h;
	}
	//judge line intersect with rectangle
	public static boolean JudgeIntersecLineAndRect( CGPoint p1,CGPoint p2,CGRect rect)
	{
		// Cheap bounding-box rejection: the segment's x and y ranges must overlap the rectangle's
		// before the distance test runs.
		if( dmin(p1.x,p2.x) > rect.origin.x + rect.size.width ||
				dmax(p1.x,p2.x) < rect.origin.x ||
				dmin(p1.y,p2.y) > rect.origin.y + rect.size.height ||
				dmax(p1.y,p2.y) < rect.origin.y )
		{
			return false;
		}
		else
		{
			// The test uses the distance from the rectangle's center to the whole line, not the
			// segment, compared with the shorter side; e.g. rect (0,0,10,4) has center (5,2) and
			// threshold 4.
			CGPoint centerRect = new CGPoint(rect.origin.x + rect.size.width/2.0,
					rect.origin.y + rect.size.height/2.0);
			double dis = CalDistancePointToLine(
					centerRect, p1, p2);
			if( dis <= dmin(rect.size.width,rect.size.height))
				return true;
			else
				return false;
		}
	}
}
