public final class LineBuffer {

	int[] items;
	int size;

	public LineBuffer() {
		this.items = new int[1];
		this.size = 0;

	}

	public final void push(int n) {
		this.size++;
		if (this.size == 1) {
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

	public final int top() {
		if (this.size > 0) {
			return this.items[this.items.length - 1];
		}
		return -1;
	}

}
