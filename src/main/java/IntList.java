/**
 * Growable int list. Each add after the first copies into an array one longer, so items.length
 * equals count once anything is stored; last returns -1 when empty.
 */
public final class IntList {

	int[] items;
	int count;

	public IntList() {
		this.items = new int[1];
		this.count = 0;

	}

	public final void add(int n) {
		this.count++;
		if (this.count == 1) {
			this.items[0] = n;
		} else {

			int[] b = new int[this.items.length + 1];
			int i = 0;
			for (; i < this.items.length; i++) {
				b[i] = this.items[i];
			}
			b[i] = n;
			this.items = b;
		}
	}

	public final int last() {
		if (this.count > 0) {
			return this.items[this.items.length - 1];
		}
		return -1;
	}

}
