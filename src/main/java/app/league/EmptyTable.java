package app.league;

import app.MainGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class EmptyTable extends c.c.a.v.a.k.j {
	public EmptyTable(MainGame game) {
		super(null);

		t0(new c.c.a.v.a.l.m(game.atlas.d("itemSavedTable")));


		Label l;
		// The leading spaces in the text push it to the right inside the fixed 342x45 cell.
		l = new Label("                    Sem Dados", new Label.LabelStyle(game.labelFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));

		c.c.a.v.a.k.b_2 cell = a0(l);
		cell.o(342f);
		cell.d(45f);
	}
}
