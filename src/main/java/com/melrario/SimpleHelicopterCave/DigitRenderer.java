/*
 * Draws non-negative integers as rows of textured quads cut from one digit texture,
 * Game.textureIds[89]. drawNumber sets up blending, the texture and the vertex, texture-coordinate
 * and normal pointers, then picks the 2-, 3- or 5-digit helper; other digit counts draw nothing.
 * Each helper pushes a matrix translated to (x, y) and scaled, splits the number into decimal
 * digits and calls drawDigit per digit, which swaps only the texture-coordinate pointer and so
 * draws with the vertex pointer drawNumber set.
 */
package com.melrario.SimpleHelicopterCave;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class DigitRenderer {

	/**
	 * 2桁の数字をOpenGL ESで描画する。
	 * 数字は十の位、一の位の順に描画される。
	 * @param number 表示する数値
	 * @param x 描画位置のx座標
	 * @param y 描画位置のy座標
	 * @param scale 数字の大きさ
	 * @param spacing 数字の間の隙間
	 * @param gl 描画に利用するGL10インスタンス
	 */
	public static void drawTwoDigits(int number, double x, double y, 
			double scale, double spacing, GL10 gl) {
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPushMatrix();
		gl.glTranslatef((float)x, (float)y, 0.0f);
		gl.glScalef((float)scale, (float)scale, 1.0f);
		// Digits come from truncating division: 47 gives 4 and 7. At 100 or more the tens value
		// exceeds 9 and drawDigit shows 0, so 123 appears as 03.
		int n10 = (int)(number/10.0);
		int n1 = number - n10*10;
		if(number < 0) {// 負数は描画しない
			
		} else {
			// Offsets are divided by scale because they apply inside the scaled matrix, which puts
			// the two digit centers spacing apart in the outer frame.
			drawDigit(n10, -0.5*spacing/scale, 0, gl);
			drawDigit(n1, 0.5*spacing/scale, 0, gl);
		}
		gl.glPopMatrix();
		
	}
	public static void drawNumber(int n, double x, double y, 
			int nDigit, double scale, double spacing, GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
		// Source factor ONE with ONE_MINUS_SRC_ALPHA is the blend for texture colors premultiplied
		// by alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		FloatBuffer vertices = TextureLoader.toFloatBuffer(Meshes.digitVertices);
		// Only a starting pointer: drawDigit replaces the texture coordinates for every digit.
		FloatBuffer texCoords = TextureLoader.toFloatBuffer(Meshes.digit0TexCoords);
		FloatBuffer normals = TextureLoader.toFloatBuffer(Meshes.digitNormals);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normals);
	
		gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[89]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, 
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		
		
		switch(nDigit) {
		case 2:{
			drawTwoDigits(n, x, y, scale, spacing, gl);
			break;
		}
		case 3:{
			drawThreeDigits(n, x, y, scale, spacing, gl);
			break;
		}
		case 5:{
			drawFiveDigits(n, x, y, scale, spacing, gl);
			break;
		}
		}
	}
	public static void drawDigit(int n, double x, double y, GL10 gl) {
		FloatBuffer texCoords;
		switch(n) {
		case 0:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit0TexCoords);
			break;
		}
		case 1:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit1TexCoords);
			break;
		}
		case 2:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit2TexCoords);
			break;
		}
		case 3:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit3TexCoords);
			break;
		}
		case 4:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit4TexCoords);
			break;
		}
		case 5:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit5TexCoords);
			break;
		}
		case 6:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit6TexCoords);
			break;
		}
		case 7:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit7TexCoords);
			break;
		}
		case 8:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit8TexCoords);
			break;
		}
		case 9:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit9TexCoords);
			break;
		}
		// Values outside 0..9, such as a tens value of 12, fall back to the 0 glyph.
		default:{
			texCoords = TextureLoader.toFloatBuffer(Meshes.digit0TexCoords);
			break;
		}
		
		}	
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		
		gl.glPushMatrix();
		gl.glTranslatef((float)x, (float)y, -0.1f);
		gl.glScalef(1.0f, 1.0f, 1.0f);
		// Six vertices make two triangles, one quad per digit, pushed slightly back at z -0.1.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
		gl.glPopMatrix();
	}
	
	/**
	 * 3桁の数字
	 * 
	 * @param number 表示する数値
	 * @param x 描画位置のx座標
	 * @param y 描画位置のy座標
	 * @param scale 数字の大きさ
	 * @param spacing 数字の間の隙間
	 * @param gl 描画に利用するGL10インスタンス
	 */
	public static void drawThreeDigits(int number, double x, double y, 
			double scale, double spacing, GL10 gl) {
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPushMatrix();
		gl.glTranslatef((float)x, (float)y, 0.0f);
		gl.glScalef((float)scale, (float)scale, 1.0f);
		// 305 splits into 3, 0 and 5; from 1000 up the hundreds value exceeds 9 and shows as 0, so
		// 1234 appears as 034.
		int n100 = (int)(number/100.0);
		int n10 = number - n100*100;
		n10 = (int)(n10/10.0);
		
		int n1 = number - n100*100 - n10*10;
		if(number < 0) {// 負数は描画しない
			
		} else {
			// Unlike drawTwoDigits, offsets are not divided by scale, so centers sit spacing *
			// scale apart in the outer frame, with the middle digit at x.
			drawDigit(n100, -spacing, 0, gl);
			drawDigit(n10, 0, 0, gl);
			drawDigit(n1, spacing, 0, gl);
		}
		gl.glPopMatrix();
	}
	/**
	 * 5桁分の数字をOpenGL ESで描画
	 * 万の位、千の位、百の位、十の位、一の位の順に描画される。
	 * 
	 * @param number 表示する数値
	 * @param x 描画位置のx座標
	 * @param y 描画位置のy座標
	 * @param scale 数字の大きさ
	 * @param spacing 数字の間の隙間
	 * @param gl 描画に利用するGL10インスタンス
	 */
	public static void drawFiveDigits(int number, double x, double y, 
			double scale, double spacing, GL10 gl) {
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl.glPushMatrix();
		gl.glTranslatef((float)x, (float)y, 0.0f);
		gl.glScalef((float)scale, (float)scale, 1.0f);
		
		// 12345 splits into 1, 2, 3, 4 and 5; the leading digit lands at -2 * spacing so the
		// middle one sits at x.
		int n10000 = (int)(number/10000.0);
		int n1000 = number - n10000*10000;
		n1000 = (int)(n1000/1000.0);
		
		int n100 = number - n10000*10000 - n1000*1000;
		n100 = (int)(n100/100.0);
		int n10 = number - n10000*10000 - n1000*1000 - n100*100;
		
		n10 = (int)(n10/10.0);
		int n1 = number - n10000*10000 - n1000*1000 - n100*100 - n10*10;
		
		if(number < 0) {// 負数は描画不可能
			
		} else {
			drawDigit(n10000, -2*spacing, 0, gl);
			drawDigit(n1000, -spacing, 0, gl);
			drawDigit(n100, 0, 0, gl);
			drawDigit(n10, spacing, 0, gl);
			drawDigit(n1, 2*spacing, 0, gl);
		}
		gl.glPopMatrix();
	}
	
}
