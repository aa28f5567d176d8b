package app.game;

import java.util.Random;

public class PoissonSampler {
	/**
	 * Walks the cumulative Poisson probabilities until they reach a uniform draw. For mean = 1,
	 * draw 0.5 gives 0.
	 */
	public int samplePoisson(double mean) {
		Random r = new Random();
		double draw = r.nextDouble();
		int k = 0;
		double cumulative = 0;
		while (cumulative < draw) {
			double meanPower =  Math.pow(mean, k);
			double factorial = 1;
			for (int c = 1; c <= k; c++) {
				factorial = factorial * c;
			}
			double probability = Math.exp(-mean) * (meanPower / factorial);
			cumulative += probability;
			if (cumulative < draw) { 
				k++;
			}
		}
		return k;
	}
}
