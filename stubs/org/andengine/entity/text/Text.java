// Stand-in for AndEngine's Text: holds its string, font, alignment and wrapping; nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;
	private HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;
	private AutoWrap mAutoWrap = AutoWrap.NONE;
	private float mAutoWrapWidth;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/**
	 * The character maximum is ignored, so any length is kept; AndEngine's Text throws when
	 * setText gets more characters than this maximum.
	 */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
	}

	public CharSequence getText() { return this.mText; }

	public void setText(final CharSequence pText) { this.mText = pText; }

	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) { this.mHorizontalAlign = pHorizontalAlign; }

	public void setAutoWrap(final AutoWrap pAutoWrap) { this.mAutoWrap = pAutoWrap; }

	public void setAutoWrapWidth(final float pAutoWrapWidth) { this.mAutoWrapWidth = pAutoWrapWidth; }
}
