package app.game;

import java.util.Random;

public class PoissonSampler {
	/**
	 * Walks the cumulative Poisson probabilities until they reach a uniform draw. For D = 1, draw
	 * 0.5 gives 0.
	 */
	public int samplePoisson(double D) {
		Random r = new Random();
		double d1 = r.nextDouble();
		int a = 0;
		double d2 = 0;
		while (d2 < d1) {
			double d3 =  Math.pow(D, a);
			double b = 1;
			for (int c = 1; c <= a; c++) {
				b = b * c;
			}
			double d4 = Math.exp(-D) * (d3 / b);
			d2 += d4;
			if (d2 < d1) { 
				a++;
			}
		}
		return a;
	}
}
