/*
 * Builds a fixed-size table with the gold label "Sem Dados" on the itemSavedTable atlas
 * background.
 */
package app.league;

import app.MainGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class EmptyTable extends Table {
	public EmptyTable(MainGame game) {
		super(null);

		setBackground(new TextureRegionDrawable(game.atlas.findRegion("itemSavedTable")));


		Label l;
		// Leading spaces shift the text right inside the 342 by 45 cell; the colour is RGB 242,
		// 203, 53 over 255.
		l = new Label("                    Sem Dados", new Label.LabelStyle(game.labelFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));

		Cell cell = add(l);
		cell.width(342f);
		cell.height(45f);
	}
}
