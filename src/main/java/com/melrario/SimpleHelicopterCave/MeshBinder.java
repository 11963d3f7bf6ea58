/*
 * Resolves screen elements to textures and meshes for OpenGL ES 1.x fixed-function drawing.
 * setElementState turns a UiElement into a texture slot from 50 to 53 plus a frame number, written
 * into two IntHolder outputs. bindPointers later takes such a frame number, picks the matching
 * vertex and texture-coordinate arrays from Meshes, and points the GL vertex, texcoord and normal
 * arrays at them. A draw call must come after bindPointers so the pointers refer to the intended
 * mesh, the order TexturedSprite2.draw follows.
 */
package com.melrario.SimpleHelicopterCave;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class MeshBinder {
	/**
	 * An element's frame number is not its ordinal: SOUND_ON is declared before SOUND_OFF yet gets
	 * frame 108 against 107, so the numbers come only from setElementState's switch, not from
	 * declaration order.
	 */
	static enum UiElement { 	MAIN_MENU,
		RESTART,
		RESUME,
		MORE_GAMES,
		START,
		HELICOPTER_SHOP,
		UPGRADE_SHOP, BACK, MENU,
		SCORE, CLOSE_BUTTON,
		YES_BUTTON,
		NO_BUTTON,
		LEFT, RIGHT,
		APP_NAME_TEXT,
		SOUND_ON,
		SOUND_OFF,
		BGM_ON,
		BGM_OFF,
		PAUSE_BUTTON,
		CLOSE_BUTTON_ICON,
		CLEAR_INFORMATION_TEXT,
		START_TEXT,
		DISTANCE_TEXT,
		BEST_TEXT,
		GOAL_TEXT,
		TELL_GAME_OVER_TEXT,
		TELL_HIGH_SCORE_TEXT,
		TAP_TO_START_TEXT,
		QUIT_TEXT,
		TAP_AND_HOLD_TO_RISE_TEXT,
		CONFIRM_AD_SHOW_TEXT,
		PERCENT_10_TEXT,
		PERCENT_20_TEXT,
		PERCENT_30_TEXT,
		PERCENT_40_TEXT,
		PERCENT_50_TEXT,
		PERCENT_60_TEXT,
		PERCENT_70_TEXT,
		PERCENT_80_TEXT,
		PERCENT_90_TEXT,
		TELL_CLEAR_TEXT,
		TELL_PERFECT_TEXT,
		MORE_GAMES_ICON_6_1100,
		MORE_GAMES_30_1000,
		WRITE_A_REVIEW_6_1103,
		WRITE_A_REVIEW_ICON_6_1110
	}
	// Sets the vertex, texture coordinate and normal pointers for the given frame index;
	// unknown frames fall back to frame 0.
	public static void bindPointers(final int n, GL10 gl) {
		// Every switch branch, default included, assigns both buffers, which satisfies Java's
		// definite-assignment check; a new case that omits one will not compile.
		FloatBuffer vertexBuffer;
		FloatBuffer uvBuffer;
		FloatBuffer normalBuffer;
		// Normals are the same array for every frame, so they are converted before the switch; the
		// vertex and UV arrays are converted again on each call.
		normalBuffer = TextureLoader.toFloatBuffer(Meshes.normals);
		// Frame numbers fall in bands that match setElementState's texture slots: 0 to 12 for slot
		// 50, 100 to 112 for 51, 200 to 221 for 52 and 1000 for 53. For example, RESTART gives
		// slot 50 and frame 1, and case 1 binds restartVertices and restartTexCoords.
		switch(n) { case 0:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.defaultVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.defaultTexCoords);
			break;
		case 1:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.restartVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.restartTexCoords);
			break;
		case 2:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.resumeVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.resumeTexCoords);
			break;
		case 3:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.moreGamesVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.moreGamesTexCoords);
			break;
		case 4:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.startVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.startTexCoords);
			break;
		case 5:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.helicopterShopVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.helicopterShopTexCoords);
			break;
		case 6:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.upgradeShopVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.upgradeShopTexCoords);
			break;
		case 7:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.backVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.backTexCoords);
			break;
		case 8:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.menuVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.menuTexCoords);
			break;
		case 9:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.scoreVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.scoreTexCoords);
			break;
		case 10:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.closeButtonVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.closeButtonTexCoords);
			break;
		case 11:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.yesButtonVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.yesButtonTexCoords);
			break;
		case 12:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.noButtonVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.noButtonTexCoords);
			break;
		// Frames 102 to 104 have no case, so they draw the frame-0 mesh through the default
		// branch.
		case 100:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.leftVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.leftTexCoords);
			break;
		case 101:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.rightVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.rightTexCoords);
			break;
		case 105:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.appNameTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.appNameTextTexCoords);
			break;
		case 106:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.clearInformationTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.clearInformationTextTexCoords);
			break;
		case 107:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.soundOffVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.soundOffTexCoords);
			break;
		case 108:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.soundOnVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.soundOnTexCoords);
			break;
		case 109:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.bgmOffVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.bgmOffTexCoords);
			break;
		case 110:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.bgmOnVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.bgmOnTexCoords);
			break;
		case 111:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.pauseButtonVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.pauseButtonTexCoords);
			break;
		case 112:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.closeButtonIconVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.closeButtonIconTexCoords);
			break;
		case 200:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.startTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.startTextTexCoords);
			break;
		case 201:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.distanceTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.distanceTextTexCoords);
			break;
		case 202:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.bestTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.bestTextTexCoords);
			break;
		case 203:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.goalTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.goalTextTexCoords);
			break;
		case 204:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.tellGameOverTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.tellGameOverTextTexCoords);
			break;
		case 205:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.tellHighScoreTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.tellHighScoreTextTexCoords);
			break;
		case 206:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.tapToStartTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.tapToStartTextTexCoords);
			break;
		case 207:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.quitTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.quitTextTexCoords);
			break;
		case 208:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.tapAndHoldToRiseTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.tapAndHoldToRiseTextTexCoords);
			break;
		case 209:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.confirmAdShowTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.confirmAdShowTextTexCoords);
			break;
		case 210:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent10TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent10TextTexCoords);
			break;
		case 211:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent20TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent20TextTexCoords);
			break;
		case 212:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent30TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent30TextTexCoords);
			break;
		case 213:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent40TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent40TextTexCoords);
			break;
		case 214:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent50TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent50TextTexCoords);
			break;
		case 215:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent60TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent60TextTexCoords);
			break;
		case 216:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent70TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent70TextTexCoords);
			break;
		case 217:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent80TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent80TextTexCoords);
			break;
		case 218:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.percent90TextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.percent90TextTexCoords);
			break;
		// Frame 219 has a mesh here, but setElementState never maps any UiElement to it, jumping
		// from 218 to 220.
		case 219:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.message219Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.message219TexCoords);
			break;
		case 220:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.tellClearTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.tellClearTextTexCoords);
			break;
		case 221:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.tellPerfectTextVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.tellPerfectTextTexCoords);
			break;
		// setElementState never writes frames 300, 500 and 10000, nor 20000 to 20015 below. They
		// are reached only when a caller passes one of these numbers to bindPointers directly.
		case 300:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame300Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame300TexCoords);
			break;
		case 500:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame500Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame500TexCoords);
			break;
		case 1000:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.moreGames1000Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.moreGames1000TexCoords);
			break;
		case 10000:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame10000Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame10000TexCoords);
			break;
		// 20000 to 20015 form a run of sixteen consecutive frames, so 20000 plus an offset from 0
		// to 15 selects one; an offset of 16 or more lands in the default branch.
		case 20000:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20000Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20000TexCoords);
			break;
		case 20001:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20001Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20001TexCoords);
			break;
		case 20002:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20002Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20002TexCoords);
			break;
		case 20003:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20003Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20003TexCoords);
			break;
		case 20004:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20004Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20004TexCoords);
			break;
		case 20005:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20005Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20005TexCoords);
			break;
		case 20006:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20006Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20006TexCoords);
			break;
		case 20007:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20007Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20007TexCoords);
			break;
		case 20008:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20008Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20008TexCoords);
			break;
		case 20009:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20009Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20009TexCoords);
			break;
		case 20010:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20010Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20010TexCoords);
			break;
		case 20011:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20011Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20011TexCoords);
			break;
		case 20012:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20012Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20012TexCoords);
			break;
		case 20013:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20013Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20013TexCoords);
			break;
		case 20014:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20014Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20014TexCoords);
			break;
		case 20015:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.frame20015Vertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.frame20015TexCoords);
			break;
		// No exception is raised for an unknown number such as 13, 102 or 1100, so a wrong frame
		// shows up as the frame-0 quad instead of failing.
		default:
			vertexBuffer = TextureLoader.toFloatBuffer(Meshes.defaultVertices);
			uvBuffer = TextureLoader.toFloatBuffer(Meshes.defaultTexCoords);
			break;
		}
		// Each vertex is 3 floats and each UV 2, tightly packed with stride 0.
		// TexturedSprite2.draw then draws 6 vertices, so each vertex array needs at least 18
		// floats and each UV array at least 12.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, uvBuffer);
		// glNormalPointer always reads 3 components per normal, so Meshes.normals needs at least
		// 18 floats for a 6-vertex draw. These pointers stay in GL state until the next call
		// replaces them.
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
	}
	// Writes the texture slot and the frame index used to draw the given element.
	public static void setElementState(UiElement uiElement,
			IntHolder texture, IntHolder frame) {
		// A null uiElement throws NullPointerException at this switch, and a null holder throws at
		// its first assignment; every branch writes both holders.
		switch (uiElement) {
		// Slot 50 pairs with frames 1 to 12, the first band of cases in bindPointers.
		case RESTART:
			texture.index = 50;
			frame.index = 1;
			break;
		case RESUME:
			texture.index = 50;
			frame.index = 2;
			break;
		case MORE_GAMES:
			texture.index = 50;
			frame.index = 3;
			break;
		case START:
			texture.index = 50;
			frame.index = 4;
			break;
		case HELICOPTER_SHOP:
			texture.index = 50;
			frame.index = 5;
			break;
		case UPGRADE_SHOP:
			texture.index = 50;
			frame.index = 6;
			break;
		case BACK:
			texture.index = 50;
			frame.index = 7;
			break;
		case MENU:
			texture.index = 50;
			frame.index = 8;
			break;
		case SCORE:
			texture.index = 50;
			frame.index = 9;
			break;
		case CLOSE_BUTTON:
			texture.index = 50;
			frame.index = 10;
			break;
		case YES_BUTTON:
			texture.index = 50;
			frame.index = 11;
			break;
		case NO_BUTTON:
			texture.index = 50;
			frame.index = 12;
			break;
		// Slot 51 covers frames 100 to 112 but skips 102 to 104, which bindPointers would render
		// with the frame-0 mesh.
		case LEFT:
			texture.index = 51;
			frame.index = 100;
			break;
		case RIGHT:
			texture.index = 51;
			frame.index = 101;
			break;
		case APP_NAME_TEXT:
			texture.index = 51;
			frame.index = 105;
			break;
		case CLEAR_INFORMATION_TEXT:
			texture.index = 51;
			frame.index = 106;
			break;
		// SOUND_OFF takes 107 and SOUND_ON 108, the reverse of their enum order, and BGM_OFF 109
		// and BGM_ON 110 follow the same pattern.
		case SOUND_OFF:
			texture.index = 51;
			frame.index = 107;
			break;
		case SOUND_ON:
			texture.index = 51;
			frame.index = 108;
			break;
		case BGM_OFF:
			texture.index = 51;
			frame.index = 109;
			break;
		case BGM_ON:
			texture.index = 51;
			frame.index = 110;
			break;
		case PAUSE_BUTTON:
			texture.index = 51;
			frame.index = 111;
			break;
		case CLOSE_BUTTON_ICON:
			texture.index = 51;
			frame.index = 112;
			break;
		// Slot 52 holds the text frames. From START_TEXT at 200 to PERCENT_90_TEXT at 218, each
		// element takes the next number in declaration order.
		case START_TEXT:
			texture.index = 52;
			frame.index = 200;
			break;
		case DISTANCE_TEXT:
			texture.index = 52;
			frame.index = 201;
			break;
		case BEST_TEXT:
			texture.index = 52;
			frame.index = 202;
			break;
		case GOAL_TEXT:
			texture.index = 52;
			frame.index = 203;
			break;
		case TELL_GAME_OVER_TEXT:
			texture.index = 52;
			frame.index = 204;
			break;
		case TELL_HIGH_SCORE_TEXT:
			texture.index = 52;
			frame.index = 205;
			break;
		case TAP_TO_START_TEXT:
			texture.index = 52;
			frame.index = 206;
			break;
		case QUIT_TEXT:
			texture.index = 52;
			frame.index = 207;
			break;
		case TAP_AND_HOLD_TO_RISE_TEXT:
			texture.index = 52;
			frame.index = 208;
			break;
		case CONFIRM_AD_SHOW_TEXT:
			texture.index = 52;
			frame.index = 209;
			break;
		case PERCENT_10_TEXT:
			texture.index = 52;
			frame.index = 210;
			break;
		case PERCENT_20_TEXT:
			texture.index = 52;
			frame.index = 211;
			break;
		case PERCENT_30_TEXT:
			texture.index = 52;
			frame.index = 212;
			break;
		case PERCENT_40_TEXT:
			texture.index = 52;
			frame.index = 213;
			break;
		case PERCENT_50_TEXT:
			texture.index = 52;
			frame.index = 214;
			break;
		case PERCENT_60_TEXT:
			texture.index = 52;
			frame.index = 215;
			break;
		case PERCENT_70_TEXT:
			texture.index = 52;
			frame.index = 216;
			break;
		case PERCENT_80_TEXT:
			texture.index = 52;
			frame.index = 217;
			break;
		case PERCENT_90_TEXT:
			texture.index = 52;
			frame.index = 218;
			break;
		// With 219 skipped, TELL_CLEAR_TEXT gets 220 and TELL_PERFECT_TEXT gets 221.
		case TELL_CLEAR_TEXT:
			texture.index = 52;
			frame.index = 220;
			break;
		case TELL_PERFECT_TEXT:
			texture.index = 52;
			frame.index = 221;
			break;
		// This is the only element on slot 53. TexturedSprite2.draw indexes Game.textureIds with
		// the slot, so that array needs at least 54 entries for this element.
		case MORE_GAMES_30_1000:
			texture.index = 53;
			frame.index = 1000;
			break;
		// MAIN_MENU, MORE_GAMES_ICON_6_1100, WRITE_A_REVIEW_6_1103 and WRITE_A_REVIEW_ICON_6_1110
		// have no case and land here, getting slot 50 and frame 0.
		default:
			texture.index = 50;
			frame.index = 0;
			break;
		}
	}
}
