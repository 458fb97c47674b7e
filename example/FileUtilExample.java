/*
 * Prints what each FileUtil helper returns: the first argument goes to the four classpath-resource
 * lookups, the second to getRoot, the third to toUnixPath.
 */
import com.melvetia.util.FileUtil;

/** Usage: FileUtilExample <classpath resource> <url> <windows path> */
public class FileUtilExample {

	public static void main(String[] args) {
		String res = args[0];
		System.out.println("getAbsoluteFilePath:         " + FileUtil.getAbsoluteFilePath(res));
		System.out.println("resolveResource:             " + FileUtil.resolveResource(res));
		System.out.println("getClassContainer:           " + FileUtil.getClassContainer(res));
		System.out.println("getClassContainingDirectory: " + FileUtil.getClassContainingDirectory(res));
		// With fewer than three arguments, the four lines above still print before this indexing
		// throws.
		System.out.println("getRoot:                     " + FileUtil.getRoot(args[1]));
		System.out.println("toUnixPath:                  " + FileUtil.toUnixPath(args[2]));
	}
}
