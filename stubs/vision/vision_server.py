"""Stand-in for the Cloud Vision service: a small local server that answers POST /v1/images:annotate
(TEXT_DETECTION) by running Debian's tesseract on each image it is sent. Usage: vision_server.py PORT"""
import base64, gzip, json, subprocess, sys, tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def read_text(content):
    with tempfile.NamedTemporaryFile(suffix=".img") as image:
        image.write(base64.urlsafe_b64decode(content + '=' * (-len(content) % 4)))
        image.flush()
        run = subprocess.run(["tesseract", image.name, "stdout"], capture_output=True, text=True)
        return run.stdout.strip()


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if not self.path.split("?")[0].endswith("images:annotate"):
            return self.send_error(404)
        if self.headers.get("Content-Length"):
            raw = self.rfile.read(int(self.headers["Content-Length"]))
        else:
            raw = b""
            while True:
                size = int(self.rfile.readline().strip(), 16)
                if size == 0:
                    self.rfile.readline()
                    break
                raw += self.rfile.read(size)
                self.rfile.readline()
        if self.headers.get("Content-Encoding") == "gzip":
            raw = gzip.decompress(raw)
        body = json.loads(raw)
        responses = []
        for request in body.get("requests", []):
            text = read_text(request["image"]["content"])
            responses.append({"textAnnotations": [{"description": text}], "fullTextAnnotation": {"text": text}} if text else {})
        data = json.dumps({"responses": responses}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
