/*
 * Static helpers that turn classpath resources and platform paths into plain path strings, with no
 * shared state. getAbsoluteFilePath finds a resource through this class's loader and
 * percent-decodes its URL path. getClassContainer and getClassContainingDirectory build on it,
 * cutting the resource's own path off the end to reach the location that holds it. resolveResource
 * tries several loaders before failing, and the remaining methods rewrite separators or trim a URL
 * down to scheme and host.
 */
package com.melvetia.util;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.tools.ant.BuildException;

public class FileUtil {

	/**
	 * Return the absolute file path of the specified resource relative
	 * to the CLASSPATH.
	 */
	public static String getAbsoluteFilePath(String relFilePath){
		URL fileURL = FileUtil.class.getClassLoader().getResource(relFilePath);
		if(fileURL == null) throw new RuntimeException("File " + relFilePath + " not found");
		String absFilePath = fileURL.getPath();
		try {
			// Turning '+' into "%2B" first keeps literal plus signs, since URLDecoder would
			// otherwise decode them as spaces; escapes such as "%20" still become spaces.
			absFilePath = URLDecoder.decode(absFilePath.replace("+", "%2B"), "UTF-8");
		} catch(UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return absFilePath;
	}
	
	public static String toUnixPath(String platformPath) {
		String unixPath = platformPath;
		if(unixPath.contains("\\")) {
			unixPath = unixPath.replace("\\", "/");
		}   
		// Windows path-list separators become Unix ones, so "C:\a;C:\b" ends up as "C:/a:C:/b".
		if(unixPath.contains(";")) {
			unixPath = unixPath.replace(";", ":");
		}   
		return unixPath;
	}

	public static URL resolveResource(final String resourcePath) throws BuildException
    {
        // Class.getResource reads a name without a leading slash relative to this class's package,
        // so the class loader and then the thread's context loader are tried as fallbacks.
        URL url = FileUtil.class.getResource(resourcePath);
        if (url == null)
        {
            url = FileUtil.class.getClassLoader().getResource(resourcePath);
        }
        
        if (url == null)
        {
            url = Thread.currentThread().getContextClassLoader().getResource(resourcePath);
        }

        if (url == null)
        {
            throw new BuildException("Resource could not be found: " + resourcePath);
        }
        return url;
    }

/**
	 * @param absPath Example: http://www.google.com/webhp?vsrid=128384...
	 * @return http://www.google.com
	 */
	public static String getRoot(final String absPath) {

	    String scheme = null;
	    String current = absPath;
	    
	    int schemeEndPos = absPath.indexOf("://");
	    if (schemeEndPos >= 0) {
	      scheme = absPath.substring(0, schemeEndPos);
	      current = current.substring(scheme.length() + 1);
	    }

	    int currentPos = 0;
	    while (current.charAt(currentPos) == '/')
	    {
	      currentPos++;
	    }

	    int pathPos = current.indexOf('/', currentPos);
	    
	    if (pathPos < 0) pathPos = current.length();
	    
	    String retVal = "";
	    if (scheme != null) retVal += scheme + "://";
	    
	    return retVal + current.substring(currentPos, pathPos);
	}

	public static String getClassContainer(String resPath) {
		String absoluteFilePath = getAbsoluteFilePath(resPath);
		if(!absoluteFilePath.endsWith("/")) absoluteFilePath += "/";
		if(!resPath.startsWith("/")) resPath = "/" + resPath;
		if(!resPath.endsWith("/")) resPath += "/";
		// Resource "a/b.txt" at "/cp/dir/a/b.txt/" leaves "/cp/dir"; "file:/x.jar!/a/b.txt/"
		// leaves "file:/x.jar!", and the next steps strip the '!' and "file:" to give "/x.jar".
		String filesContainer = absoluteFilePath.substring(0, absoluteFilePath.length()-resPath.length());
		if(filesContainer.endsWith("!")) filesContainer = filesContainer.substring(0, filesContainer.length()-1);
		String scheme = "file:";
		if(filesContainer.startsWith(scheme)) {
			filesContainer = filesContainer.substring(scheme.length());
		}
		return filesContainer;
	}

	public static String getClassContainingDirectory(String resPath) {
		String absoluteFilePath = getAbsoluteFilePath(resPath);
		if(!absoluteFilePath.endsWith("/")) absoluteFilePath += "/";
		if(!resPath.startsWith("/")) resPath = "/" + resPath;
		if(!resPath.endsWith("/")) resPath += "/";
		String filesContainer = absoluteFilePath.substring(0, absoluteFilePath.length()-resPath.length());
		if(filesContainer.startsWith("file:")) filesContainer = filesContainer.substring("file:".length());
		// Dropping the last segment turns "/cp/dir" into "/cp".
		int lastIndexOf = filesContainer.lastIndexOf('/');
		if(lastIndexOf < 0) {
			throw new IllegalArgumentException("Failed to determine containing path for " + resPath +
					". This path misses slashes: " + filesContainer);
		}
		return filesContainer.substring(0, lastIndexOf);
	}
	
}
