/*
 * Axis-aligned rectangle given by center, depth and size for point hit tests. setBounds resets the
 * size to the origin size and reactivates the box; the seven-argument constructor then overrides
 * width and height. contains returns 1 only when the box is active and the point lies strictly
 * inside, so points on an edge miss.
 */
package com.melrario.SimpleHelicopterCave;

public class HitBox {
	double centerX;
	double centerY;
	double z;
	double originWidth;
	double originHeight;
	int active;
	double baseWidth;
	
	double width;
	double height;
	HitBox(double cx, double cy, double cz, double ow, double oh) {
		setBounds(cx, cy, cz, ow, oh);
	}
	HitBox(double cx, double cy, double cz, double ow, double oh, double width, double height) {
		setBounds(cx, cy, cz, ow, oh);
		this.width = width;
		this.height = height;
	}
	public int contains(double x, double y) {
		if(active != 1) {
			return 0;
		}
		if(x <= centerX - width/2) {
			return 0;
		}
		if(x >= centerX + width/2) {
			return 0;
		}
		if(y <= centerY - height/2) {
			return 0;
		}
		if(y >= centerY + height/2) {
			return 0;
		}
		return 1;
	}
	public  void setBounds(double cx, double cy, double cz, double ow, double oh) {
		centerX = cx;
		centerY = cy;
		z = cz;
		originWidth = ow;
		originHeight = oh;
		width = originWidth;// サイズを変更可能
		height = originHeight;
		active = 1;
		baseWidth = originWidth;
	}
}
